/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws;

/**
 * The decoded result of a request, or, with a null result, the failure that kept it from one.
 */
public record Response<T>(T result, String failure)
{
}
