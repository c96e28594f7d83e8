/*
 * Composes a request URL from the client's base URL, a separator and the route path, and stores it
 * on the request builder.
 */
package app.network.request;

import api.Endpoints;

import com.galdenix.source.network.NetworkClient;
import com.galdenix.source.network.model.RequestDefinition;

public final class RequestUrlBuilder {

    /**
     * The builder is appended to, not cleared, so existing text becomes a prefix. For example, an
     * empty builder, base "host", separator '/' and path "items" yields "host/items".
     */
    public static void appendRequest(NetworkClient client, StringBuilder builder, char separator, Endpoints.Route route, RequestDefinition.Builder request) {
        builder.append(client.baseUrl());
        builder.append(separator);
        builder.append(route.path());
        request.setUrl(builder.toString());
    }

}
