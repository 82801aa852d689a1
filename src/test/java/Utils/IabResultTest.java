/*
 * Checks IabResult's message and status rules: a blank message is replaced by IabHelper's
 * description of the code, a given one gets that description appended, and toString puts
 * "IabResult: " before the message.
 */
package Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void aBlankMessageFallsBackToTheCodeAndOnlyZeroSucceeds() {
        IabResult ok = new IabResult(0, "  ");
        assertEquals(IabHelper.getResponseDesc(0), ok.getMessage());
        assertTrue(ok.isSuccess());
        assertFalse(ok.isFailure());

        IabResult cancelled = new IabResult(1, "Purchase not paid");
        assertEquals("Purchase not paid (response: " + IabHelper.getResponseDesc(1) + ")", cancelled.getMessage());
        assertEquals("IabResult: " + cancelled.getMessage(), cancelled.toString());
        assertTrue(cancelled.isFailure());
        // A null message with code -1 still counts as a failure.
        assertTrue(new IabResult(-1, null).isFailure());
    }
}
