/* Stand-in for the remote MeSH web service: answers by GET or POST from the .tsv files in stubs/. */
package org.mellelin.mesh.standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.mellelin.ws.client.WebServiceUrlBuilder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MeshStandInServer
{
	/** Starts the stand-in where mesh-client.properties points; run from the project's root. */
	public static void main(String[] args) throws IOException
	{
		System.out.println("MeSH stand-in listening at " + start().getAddress());
	}

	public static HttpServer start() throws IOException
	{
		return start(URI.create(new WebServiceUrlBuilder("mesh-client.properties").toServiceUrl()).getPort());
	}

	/** Starts the stand-in on localhost at that port, 0 for any free one. */
	public static HttpServer start(int port) throws IOException
	{
		List<String[]> alerts = load("mesh-alerts.tsv");
		List<String[]> rows = load("mesh-data.tsv");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/mesh/alert", exchange -> answer(exchange, params -> matching(alerts, params, "appName")
				.map(row -> row[1]).findFirst().orElse(null)));
		server.createContext("/mesh/disease", exchange -> answer(exchange, params -> matching(rows, params, "idType",
				"cids").collect(Collectors.groupingBy(row -> row[1], Collectors.mapping(row -> row[2], Collectors.toList())))));
		server.createContext("/mesh/pubmed", exchange -> answer(exchange, params -> matching(rows, params, "idType", "cid",
				"treeNumbers").flatMap(row -> Arrays.stream(row[3].split(","))).map(Integer::valueOf).distinct()
				.collect(Collectors.toList())));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Function<List<NameValuePair>, Object> lookUp) throws IOException
	{
		String query = "POST".equals(exchange.getRequestMethod())
				? new String(exchange.getRequestBody().readAllBytes(), UTF_8)
				: exchange.getRequestURI().getRawQuery();
		int status = 200;
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (XMLEncoder encoder = new XMLEncoder(body))
		{
			encoder.writeObject(lookUp.apply(URLEncodedUtils.parse(query, UTF_8)));
		}
		catch (IllegalArgumentException e)
		{
			status = 400;
			body.reset();
			body.write(e.getMessage().getBytes(UTF_8));
		}
		exchange.sendResponseHeaders(status, body.size());
		exchange.getResponseBody().write(body.toByteArray());
		exchange.close();
	}

	/**
	 * The rows whose first columns are among the comma-joined values of those parameters, in that order.
	 */
	private static Stream<String[]> matching(List<String[]> rows, List<NameValuePair> params, String... names)
	{
		List<List<String>> wanted = new ArrayList<List<String>>();
		for (String name : names)
		{
			String value = params.stream().filter(pair -> pair.getName().equals(name)).map(NameValuePair::getValue)
					.findFirst().orElseThrow(() -> new IllegalArgumentException("missing parameter " + name));
			wanted.add(Arrays.asList(value.split(",")));
		}
		return rows.stream().filter(row -> IntStream.range(0, names.length).allMatch(i -> wanted.get(i).contains(row[i])));
	}

	private static List<String[]> load(String file) throws IOException
	{
		return Files.readAllLines(Path.of("stubs", file)).stream().map(line -> line.split("\t")).collect(Collectors.toList());
	}
}
