package org.mellelin.mesh.ws.util;

import java.util.LinkedList;
import java.util.List;

/**
 * Generic helper methods for building the lists passed as values to the web
 * service.
 * 
 * 
 */
public class ListUtils
{
	/**
	 * Creates a list of Strings that are the string representations of the
	 * passed in objects
	 * 
	 * @param <T>
	 *            Any generic datatype
	 * @param elements
	 *            The list of elements to convert to a list of String
	 * @return A String List of the list of element passed in.
	 */
	public static <T> List<String> createListOfStrings(T... elements)
	{
		// Each call returns a new list, and no arguments give an empty one.
		List<String> valuesList = new LinkedList<String>();
		for (T e : elements)
		{
			// Concatenating with an empty string turns a null element into "null" instead of
			// throwing.
			valuesList.add(e + "");
		}
		return valuesList;
	}

	/**
	 * Creates a list of Integer objects from the list of integers.
	 * 
	 * @param elements
	 *            The primitive integers to convert to Integer objects.
	 * @return A list of Integer Objects.
	 */
	public static List<Integer> createListOfIntegers(int... elements)
	{
		List<Integer> valuesList = new LinkedList<Integer>();
		for (int e : elements)
		{
			// Each int is autoboxed. An empty call returns an empty list.
			valuesList.add(e);
		}
		return valuesList;
	}
}
