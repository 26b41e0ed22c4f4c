/*
 * Opens a resource as a stream, or returns null when there is none.
 */
package loader;

import java.io.InputStream;

/** Opens a resource by its path; null when there is none (ResourceLoader). */
public interface ResourceProvider {
    InputStream openResource(String path);
}
