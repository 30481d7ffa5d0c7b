/*
 * Holds one offer as an int id, a description string and an int named is_creative.
 */
package in.lantalor.genericnbfsapp.data.model;

public class Offers {
	public int offer_det_id;
	public String offer_description;
	public int is_creative;
}
