package activitybinding;

/**
 * The refer-and-earn screen (activity_refer_earn): its toolbar; the account's fragment container is
 * only looked up.
 */
public final class ActivityBinding {
    public Object toolbarBinding;
}
