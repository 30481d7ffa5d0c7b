/*
 * Holds one creative image value as a plain string.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasCreativeImage {
    public String creative_img;

}
