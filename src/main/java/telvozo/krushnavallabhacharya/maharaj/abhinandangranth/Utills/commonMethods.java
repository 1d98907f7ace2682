/*
 * Declares no members; the annotation only silences the SimpleDateFormat lint warning.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills;

import android.annotation.SuppressLint;

@SuppressLint("SimpleDateFormat")
public class commonMethods {
}
