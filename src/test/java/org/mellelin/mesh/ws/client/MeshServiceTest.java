/*
 * Checks each MeSH client against a local HTTP server that MeshStandInServer.start opens before
 * every test and stopStandIn closes after it, so no server state carries between tests. Results
 * are compared with equals on Response records, lists and maps, and the last test also sends a
 * request through a WebServiceProxy.
 */
package org.mellelin.mesh.ws.client;

import static org.junit.Assert.*;
import static org.mellelin.mesh.ws.util.ListUtils.createListOfIntegers;
import static org.mellelin.mesh.ws.util.ListUtils.createListOfStrings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mellelin.mesh.id.IdType;
import org.mellelin.mesh.standin.MeshStandInServer;
import org.mellelin.ws.HttpRequestType;
import org.mellelin.ws.Response;
import org.mellelin.ws.WebServiceProxy;

import com.sun.net.httpserver.HttpServer;

public class MeshServiceTest
{
	private HttpServer standIn;

	@Before
	public void startStandIn() throws IOException
	{
		standIn = MeshStandInServer.start();
	}

	@After
	public void stopStandIn()
	{
		// A delay of 0 closes the server at once, so the next test's start can bind the same port
		// again.
		standIn.stop(0);
	}

	@Test
	public void alertIsTheOneHeldForTheApplication()
	{
		MeshAlertService service = new MeshAlertService(HttpRequestType.GET, null);
		assertEquals("Maintenance on Sunday.", service.retrieveAlert("demo").result());
		// An unknown application gives a Response whose result and failure are both null, not a
		// failure.
		assertEquals(new Response<String>(null, null), service.retrieveAlert("nobody"));
	}

	@Test
	public void diseasesForCidsOfEachIdType()
	{
		MeshDiseaseService service = new MeshDiseaseService(HttpRequestType.GET, null);
		// C99999 matches nothing, so it is left out of the map instead of mapping to an empty
		// list; Map.equals ignores key order.
		assertEquals(Map.of("C00031", createListOfStrings("C18.452", "C19.246"), "C00002", createListOfStrings("C14.907", "C04")),
				service.retrieveDiseasesForCids(createListOfStrings("C00031", "C00002", "C99999"), IdType.KEGG).result());
		// Under PUBCHEM the KEGG id C00031 matches nothing, because matches depend on the id type.
		assertEquals(Map.of("5793", createListOfStrings("C18.452")),
				service.retrieveDiseasesForCids(createListOfStrings("5793", "C00031"), IdType.PUBCHEM).result());
	}

	@Test
	public void pubmedIdsForCidAndTreeNumbers()
	{
		assertEquals(createListOfIntegers(1001, 1002, 1003),
				new MeshPubmedService(HttpRequestType.GET, null).retrievePubmedIdsForCidAndTreeNumbers("C00031",
						IdType.KEGG, createListOfStrings("C18.452", "C19.246", "C04")).result());
	}

	@Test
	public void postSendsTheRequestAsGetDoes()
	{
		assertEquals(createListOfIntegers(1009, 1010, 1011),
				new MeshPubmedService(HttpRequestType.POST, null).retrievePubmedIdsForCidAndTreeNumbers("2244",
						IdType.PUBCHEM, createListOfStrings("C14.907", "C04")).result());
	}

	@Test
	public void requestMissingAParameterCarriesTheFailure()
	{
		Response<String> response = new MeshAlertService(HttpRequestType.POST, null).executeAlertRequest(new ArrayList<>());
		assertNull(response.result());
		// The failure text doubles as the assertion message, so a mismatch shows what came back.
		assertTrue(response.failure(), response.failure().contains("400"));
	}

	@Test
	public void requestsGoThroughTheProxy() throws IOException
	{
		// Nothing listens at the configured address now: only the proxy can answer.
		standIn.stop(0);
		standIn = MeshStandInServer.start(0);
		assertNotNull(new MeshAlertService(HttpRequestType.GET, null).retrieveAlert("viewer").failure());
		// The proxy has the new server's host and port, so the request for the configured URL
		// reaches that server.
		WebServiceProxy proxy = new WebServiceProxy("localhost", standIn.getAddress().getPort());
		assertEquals("MeSH 2026 is in use.", new MeshAlertService(HttpRequestType.GET, proxy).retrieveAlert("viewer").result());
	}
}
