/*
 * Command-line demo that prints an application's alert, then the diseases for the given compound
 * ids, then each compound's PubMed ids for its tree numbers. The arguments are the application
 * name, an IdType constant and then the ids.
 */
package org.mellelin.mesh.example;

import java.util.Arrays;
import java.util.List;

import org.mellelin.mesh.id.IdType;
import org.mellelin.mesh.ws.client.MeshAlertService;
import org.mellelin.mesh.ws.client.MeshDiseaseService;
import org.mellelin.mesh.ws.client.MeshPubmedService;
import org.mellelin.mesh.ws.util.ListUtils;
import org.mellelin.ws.HttpRequestType;

/**
 * Arguments: application name, id type (KEGG or PUBCHEM), cids.
 */
public class MeshExample
{
	public static void main(String[] args)
	{
		// valueOf needs the exact constant name, such as KEGG, or it throws
		// IllegalArgumentException.
		IdType idType = IdType.valueOf(args[1]);
		List<String> cids = ListUtils.createListOfStrings(Arrays.copyOfRange(args, 2, args.length));
		System.out.println("Alert: " + new MeshAlertService(HttpRequestType.GET, null).retrieveAlert(args[0]));
		var diseases = new MeshDiseaseService(HttpRequestType.GET, null).retrieveDiseasesForCids(cids, idType);
		System.out.println("Diseases: " + diseases);
		MeshPubmedService pubmed = new MeshPubmedService(HttpRequestType.POST, null);
		// A null result skips the PubMed lookups instead of failing on forEach.
		if (diseases.result() != null)
		{
			diseases.result().forEach((cid, treeNumbers) -> System.out.println(
					cid + " PubMed ids: " + pubmed.retrievePubmedIdsForCidAndTreeNumbers(cid, idType, treeNumbers)));
		}
	}
}
