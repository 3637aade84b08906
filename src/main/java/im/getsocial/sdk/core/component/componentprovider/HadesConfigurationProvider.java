/*
 * Maps each configuration type to the manifest meta-data key that names its endpoint.
 */
package im.getsocial.sdk.core.component.componentprovider;

/**
 * The server configurations that the SDK can use. Each one's endpoint is the app's manifest
 * meta-data of the type's name.
 */
public final class HadesConfigurationProvider {
    private HadesConfigurationProvider() {
    }

    public enum Type {
        PRODUCTION("im.getsocial.sdk.ProductionEndpoint"),
        TESTING("im.getsocial.sdk.TestingEndpoint");

        private final String _endpointMetaData;

        Type(final String endpointMetaData) {
            _endpointMetaData = endpointMetaData;
        }

        /**
         * Gives the meta-data key, not the endpoint; the endpoint is the value stored under that
         * key.
         */
        public String getEndpointMetaData() {
            return _endpointMetaData;
        }
    }
}
