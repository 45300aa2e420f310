/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class WebServiceUrlBuilder
{
	private final Properties properties = new Properties();

	public WebServiceUrlBuilder(String resource)
	{
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String toServiceUrl(String... path)
	{
		return properties.getProperty("url") + "/" + String.join("/", path);
	}
}
