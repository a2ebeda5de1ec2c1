/*
 * Holds static int arrays of resource ids, grouped for lookups elsewhere, and one shared index
 * field; nothing here computes.
 */
package res.styleables;

public abstract class StyleableIds {
   /**
    * A single static int with no accessor, so every user sees the same value.
    */
   public static int index;
   /**
    * The arrays are public and non-final, so any caller can replace them or change their contents.
    */
   public static int[] ActionBar = {16843173, 16843551, 16844359, 2130968623, 2130969163};
   public static int[] AppAttrRange = {2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071};
   public static int[] MixedAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969063, 2130969072, 2130969073,
         2130969074, 2130969717};
   public static int[] FrameworkAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
         16844049, 16844050, 16844051};
   public static int[] AttrPair = {16843173, 16844052};
   public static int[] ExtendedAttrs = {16842948, 16842987, 16842993, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
         2130969173, 2130969451, 2130969506, 2130969512};
   public static int[] SingleAttr = {16842948};
}
