/*
 * Client interface extended with a callback setter and a disconnect call.
 */
package app.connect;

public interface Connection extends u6.a.e_2 {
  void setCallback(q7.f callback);

  void disconnect();
}
