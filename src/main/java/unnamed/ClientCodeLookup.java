/*
 * Looks up a marker record by id and returns its client code; a null id or no match yields null.
 */
package unnamed;

import zenvator.entity.Marker;

public class ClientCodeLookup
{

	public static Integer findClientCode(java.lang.Integer markerId)
	{
		MarkerDao markerDao = new MarkerDao();
		if (markerId == null)
		{
			return null;
		}
		Marker marker = markerDao.findById(markerId);
		if (marker == null)
		{
			return null;
		}
		return marker.getClientCode();
	}
}
