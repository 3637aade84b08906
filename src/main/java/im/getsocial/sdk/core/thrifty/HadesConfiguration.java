/*
 * Holds one endpoint string, to which CommunicationLayer appends a slash and the method name for
 * each request.
 */
package im.getsocial.sdk.core.thrifty;

/**
 * Where the SDK's backend server answers.
 */
public final class HadesConfiguration {
    private final String _endpoint;

    public HadesConfiguration(final String endpoint) {
        _endpoint = endpoint;
    }

    public String getEndpoint() {
        return _endpoint;
    }
}
