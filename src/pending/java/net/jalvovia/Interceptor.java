/*
 * Hook that receives a Chain, which exposes the request and can proceed to a response.
 */
package net.jalvovia;

public interface Interceptor {

  public interface Chain {
    Response proceed(Request request);

    Request request();
  }

  Response intercept(Chain chain);
}
