/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws;

public enum HttpRequestType
{
	GET, POST
}
