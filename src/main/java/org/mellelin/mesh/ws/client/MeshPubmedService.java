/*
 * Queries a remote MeSH PubMed web service for the integer ids matching one compound id and a set
 * of tree numbers. The service URL comes from "mesh-client.properties" through the "mesh" and
 * "pubmed" keys. The constructor sets the HTTP request type and, if given, a proxy.
 * retrievePubmedIdsForCidAndTreeNumbers turns its three inputs into request parameters and hands
 * them to executePubmedRequest.
 */
package org.mellelin.mesh.ws.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.mellelin.mesh.id.IdType;
import org.mellelin.ws.HttpRequestType;
import org.mellelin.ws.Response;
import org.mellelin.ws.WebServiceProxy;
import org.mellelin.ws.client.BeanXMLWebServiceClient;
import org.mellelin.ws.client.WebServiceUrlBuilder;
import org.mellelin.ws.util.NameValuePairUtil;

public class MeshPubmedService
{

	/**
	 * Typed so that the XML reply is read as a collection of integers.
	 */
	private final BeanXMLWebServiceClient<Collection<Integer>> wsPubmed;
	private final WebServiceUrlBuilder wsUrlBuilder;

	public MeshPubmedService(HttpRequestType requestType, WebServiceProxy proxy)
	{
		this.wsUrlBuilder = new WebServiceUrlBuilder("mesh-client.properties");
		this.wsPubmed = new BeanXMLWebServiceClient<Collection<Integer>>(
				requestType);
		if (proxy != null)
		{
			setProxy(proxy);
		}
	}

	private void setProxy(WebServiceProxy proxy)
	{
		this.wsPubmed.setProxy(proxy);
	}

	public Response<Collection<Integer>> retrievePubmedIdsForCidAndTreeNumbers(
			String cid, IdType idType, Collection<String> treeNumbers)
	{
		List<NameValuePair> argument = new ArrayList<NameValuePair>();
		// A single cid becomes a plain name-value pair, while treeNumbers below is packed as one
		// collection-valued pair.
		argument.add(NameValuePairUtil.buildNameValuePairFromNameValue("cid",
				cid));
		argument.add(NameValuePairUtil.buildNameValuePairFromNameValue(
				"idType", idType));
		argument.add(NameValuePairUtil.buildNameValuePairFromCollection(
				"treeNumbers", treeNumbers));

		return executePubmedRequest(argument);
	}

	/**
	 * This is public, so callers can pass any parameter list; the URL is built again on each call.
	 */
	public Response<Collection<Integer>> executePubmedRequest(
			List<NameValuePair> argument)
	{
		return this.wsPubmed.executeRequest(this.wsUrlBuilder.toServiceUrl(
				"mesh", "pubmed"), argument);
	}
}
