/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws.util;

import java.util.Collection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NameValuePairUtil
{
	public static NameValuePair buildNameValuePairFromNameValue(String name, Object value)
	{
		return new BasicNameValuePair(name, String.valueOf(value));
	}

	public static NameValuePair buildNameValuePairFromCollection(String name, Collection<String> values)
	{
		return new BasicNameValuePair(name, String.join(",", values));
	}
}
