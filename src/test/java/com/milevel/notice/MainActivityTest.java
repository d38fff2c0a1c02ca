/*
 * Robolectric test that launches MainActivity three times and counts toasts, expecting one after
 * the first launch, no new one on the second, and another on the third.
 */
package com.milevel.notice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesShowTheOneTimeNoticeThenTheStartupNoticeFromTheThird() {
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, ShadowToast.shownToastCount());
        Robolectric.setupActivity(MainActivity.class);
        // The toast count accumulates within the test, so an unchanged 1 means the second launch
        // showed no toast.
        assertEquals(1, ShadowToast.shownToastCount());
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Скaчано с www.apps-portal.example.", ShadowToast.getTextOfLatestToast());
    }
}
