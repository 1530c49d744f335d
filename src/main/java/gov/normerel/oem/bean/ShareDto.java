/*
 * Read-only holder of four share strings, with no setters; any key missing from the JSON leaves
 * its field null.
 */
package gov.normerel.oem.bean;

/**
 * What a page shares: read by Gson from the "share" JSON of ShareBottomDialog.
 */
public class ShareDto {

    private String link;
    private String title;
    private String imgUrl;
    private String desc;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null shows as link='null' rather than being left out.
        return "ShareDto{" +
                "link='" + link + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
