/*
 * Drives the stockyard selection screen in Robolectric. After the map callback it waits for the
 * district spinner, picks Pune, then waits for the taluka spinner and picks Daund before
 * searching. It then checks the listed stockyards by plot name and that the map layout is visible.
 */
package com.talnono.consumer.booksand;

import static com.talnono.consumer.booksand.BookSandFixture.pick;
import static com.talnono.consumer.booksand.BookSandFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talnono.consumer.model.StockYardDataResponseData;
import com.talnono.consumer.stockyard.ActivitySelectStockyard;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing stockyards by district and taluka, as the drawer's Select Stockyard opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelectStockyardTest {

    /**
     * Turns a getter that may throw while data is still loading into a flag waitFor can poll. Any
     * RuntimeException counts as not yet ready, so a real error there shows only as a wait that
     * never ends.
     */
    private static boolean ready(Runnable read) {
        try {
            read.run();
            return true;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    @Test
    public void districtAndTalukaChooseTheStockyardsShown() throws Exception {
        // Built only for what its constructor sets up; the instance itself is not kept.
        new BookSandFixture();
        ActivitySelectStockyard screen = Robolectric.buildActivity(ActivitySelectStockyard.class).setup().get();
        screen.onMapReady(BookSandFixture.blankMap());
        waitFor(() -> ready(screen::getDistrictSpinner));

        View district = screen.findViewById(com.talnono.consumer.R.id.tvDistrict);
        district.performClick();
        pick("Pune");
        // Waits again after the district pick, so the taluka choices are read only once that pick
        // has been handled.
        waitFor(() -> ready(screen::getTalukaSpinner));
        screen.findViewById(com.talnono.consumer.R.id.tvTaluka).performClick();
        pick("Daund");
        screen.findViewById(com.talnono.consumer.R.id.str_search).performClick();
        waitFor(() -> !screen.getListStockyardDetails().isEmpty());

        // Plot names from getListStockyardDetails are compared, so the check holds whatever order
        // the rows are drawn in only because exactly one stockyard is expected.
        List<String> shown = screen.getListStockyardDetails().stream().map(StockYardDataResponseData::getPlotName).collect(Collectors.toList());
        assertEquals(List.of("Bhima Stockyard Daund"), shown);
        assertEquals(View.VISIBLE, screen.findViewById(com.talnono.consumer.R.id.lnrMap).getVisibility());
    }
}
