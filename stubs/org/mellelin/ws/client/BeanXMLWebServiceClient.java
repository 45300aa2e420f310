/* Replacement for the maker's web-service library, which no registry serves. */
package org.mellelin.ws.client;

import java.beans.XMLDecoder;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.mellelin.ws.HttpRequestType;
import org.mellelin.ws.Response;
import org.mellelin.ws.WebServiceProxy;

public class BeanXMLWebServiceClient<T>
{
	private final HttpRequestType requestType;
	private HttpHost proxy;

	public BeanXMLWebServiceClient(HttpRequestType requestType)
	{
		this.requestType = requestType;
	}

	public void setProxy(WebServiceProxy proxy)
	{
		this.proxy = new HttpHost(proxy.host(), proxy.port());
	}

	@SuppressWarnings("unchecked")
	public Response<T> executeRequest(String url, List<NameValuePair> argument)
	{
		RequestBuilder request = RequestBuilder.create(requestType.name()).setUri(url)
				.setCharset(StandardCharsets.UTF_8).addParameters(argument.toArray(new NameValuePair[0]))
				.setConfig(RequestConfig.custom().setProxy(proxy).build());
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(request.build()))
		{
			if (response.getStatusLine().getStatusCode() != 200)
			{
				return new Response<T>(null, response.getStatusLine() + ": " + EntityUtils.toString(response.getEntity()));
			}
			try (XMLDecoder decoder = new XMLDecoder(response.getEntity().getContent()))
			{
				return new Response<T>((T) decoder.readObject(), null);
			}
		}
		catch (IOException e)
		{
			return new Response<T>(null, e.toString());
		}
	}
}
