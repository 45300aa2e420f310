package org.mellelin.mesh.id;

/**
 * Enumeration of the different identifiers that can be used.
 * 
 * 
 */
public enum IdType {
	/**
	 * Each constant is sent to the web service as the idType request parameter.
	 */
	KEGG, PUBCHEM
}
