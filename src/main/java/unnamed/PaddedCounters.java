/*
 * Adds fifteen public volatile long fields, 120 bytes of field data, on top of whatever
 * CounterPadding declares. No code in this class reads or writes them.
 */
package unnamed;

public class PaddedCounters extends CounterPadding {
      
    volatile public long paddingE;
    volatile public long paddingF;
    volatile public long paddingG;
    volatile public long paddingH;
    volatile public long paddingI;
    volatile public long paddingJ;
    volatile public long paddingK;
    volatile public long paddingL;
    volatile public long paddingM;
    volatile public long paddingN;
    volatile public long paddingO;
    volatile public long paddingP;
    volatile public long paddingQ;
    volatile public long paddingR;
    volatile public long paddingS;
}
