/*
 * Holds a gold loan's KYC inputs: an adhaarNumber, an otherKyc value, one image string and a list
 * of image strings for other KYC documents. Each is read and replaced only through its getter and
 * setter.
 */
package in.lantalor.genericnbfsapp.data.model;

import java.util.List;

public class GoldLoan {
  private String adhaarNumber;
  private String otherKyc;
  private String image;
  private List<String> otherKycDocsImage;

  public String getAdhaarNumber() {
    return adhaarNumber;
  }

  public String getImage() {
    return image;
  }

  public String getOtherKyc() {
    return otherKyc;
  }

  /**
   * Returns the stored list itself, so changes the caller makes affect this object; it is null
   * until set.
   */
  public List<String> getOtherKycDocsImage() {
    return otherKycDocsImage;
  }

  public void setAdhaarNumber(String adhaarNumber) {
    this.adhaarNumber = adhaarNumber;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setOtherKyc(String otherKyc) {
    this.otherKyc = otherKyc;
  }

  public void setOtherKycDocsImage(List<String> otherKycDocsImage) {
    this.otherKycDocsImage = otherKycDocsImage;
  }
}
