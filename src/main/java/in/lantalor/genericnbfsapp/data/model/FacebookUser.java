/*
 * Holds profile fields and a picture nested as picture.data. Picture and PictureData are inner,
 * not static, classes, so each of their instances needs an enclosing FacebookUser.
 */
package in.lantalor.genericnbfsapp.data.model;

public class FacebookUser {
    public String id;
    public String first_name;
    public String last_name;
    public String gender;
    public String birthday;
    public String email;
    public FacebookUser.PictureData picture;

    public class Picture {
        public boolean is_silhouette;
        public String url;
    }

    public class PictureData {
        public FacebookUser.Picture data;
    }
}
