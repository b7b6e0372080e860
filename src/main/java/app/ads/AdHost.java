package app.ads;

/**
 * Has no methods; callers cast it to ViewPdfActivityHost to reach the activity.
 */
public interface AdHost {
}
