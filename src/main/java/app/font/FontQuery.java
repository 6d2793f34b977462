package app.font;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * A request for a font from a font provider app: the provider's authority and package, the query
 * it understands and the sets of certificates the provider package may be signed with.
 */
public final class FontQuery {
    private final FontRequest request;

    public FontQuery(final String providerAuthority, final String providerPackage, final String query, final List<List<byte[]>> certificates) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }

    /**
     * Authority, package and query joined with "-", the same for equal requests.
     */
    public String getCacheId() {
        return this.request.getIdentifier();
    }

    FontRequest getRequest() {
        return this.request;
    }
}
