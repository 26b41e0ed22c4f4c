package app.image;

import kotlin.coroutines.Continuation;

import y1.i_2;

public interface Resolver {
    /**
     * Kotlin callers see this as a suspend function through the Continuation parameter.
     */
    Object resolve(Request request, Continuation continuation);

    interface Request {
        i_2 getImage();

        z1.i_2 getSize();
    }
}
