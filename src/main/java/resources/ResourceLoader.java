/*
 * Opens classpath resources for ResourceProvider callers and logs a warning when a path is absent.
 */
package resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import loader.ResourceProvider;

public final class ResourceLoader implements ResourceProvider {

    private final static Logger logger = Logger.getLogger(
            ResourceLoader.class.getName()
    );

    @Override
    public InputStream openResource(String path) {
        // Paths resolve relative to this class's package unless they start with a slash; a missing
        // resource yields null, which is returned after the warning, so callers must check for it.
        InputStream stream = ResourceLoader.class.getResourceAsStream(path);
        if (stream == null) {
            logger.log(Level.WARNING, String.format("File %s not found", path));
        }
        return stream;
    }

}
