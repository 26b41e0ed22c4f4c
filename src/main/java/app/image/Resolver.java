/*
 * Declares a suspending resolve step that takes a Coil image request and a target size, called
 * from Java with a continuation.
 */
package app.image;

import kotlin.coroutines.Continuation;

import coil.request.ImageRequest;

public interface Resolver {
    Object resolve(Request request, Continuation continuation);

    interface Request {
        ImageRequest getImage();

        coil.size.Size getSize();
    }
}
