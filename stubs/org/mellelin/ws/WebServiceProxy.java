/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws;

public record WebServiceProxy(String host, int port)
{
}
