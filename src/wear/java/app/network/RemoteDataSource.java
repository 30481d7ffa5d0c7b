package app.network;

/**
 * Holds the body cipher interceptor that the API client adds after its request interceptor.
 */
public final class RemoteDataSource {
    public final CipherInterceptor interceptor;

    public RemoteDataSource(CipherInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
