package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.CustomPreferenceManager;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** The local store's rules, through LocalDataSource as the app calls it after a sign-in. */
public class StoreTest extends AppTest {

    @Test
    public void signInStoresChildrenFromOneAndClearingKeepsThemAndTheKeyChain() throws Exception {
        signIn("parent");
        List<PatientList> children = LocalDataSource.getInstance().getPatientList("7");
        assertEquals(1, children.size());
        assertEquals(1, children.get(0).getID());
        assertEquals("anna@mail.example", CustomPreferenceManager.getInstance().getEmailAddress(app()));

        Calendar today = Calendar.getInstance();
        List<AppointmentDetail> todays = LocalDataSource.getInstance().getAppointmentByDate(app(), today.get(Calendar.DATE), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR));
        assertEquals("9001", todays.get(0).getTmtimecardid());
        List<AppointmentDetail> upcoming = LocalDataSource.getInstance().getAppointmentBetweenDates(app());
        for (int i = 1; i < upcoming.size(); i++) assertTrue(!upcoming.get(i).getStartTime().before(upcoming.get(i - 1).getStartTime()));

        LocalDataSource.getInstance().clearAllTables();
        assertTrue(LocalDataSource.getInstance().getAppointment(app()).isEmpty());
        assertEquals(1, LocalDataSource.getInstance().getPatientList("7").size());
        assertEquals(1, LocalDataSource.getInstance().getKeyChain().size());
    }
}
