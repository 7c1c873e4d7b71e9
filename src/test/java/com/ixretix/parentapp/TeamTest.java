/*
 * Checks the side-menu screens reached after signing in: progress charts, team and office
 * contacts, choosing among several children, and changing the profile photo. Menu items are fired
 * through the NavigationView, and each test waits until the expected fragment sits in the frame
 * container. Lists are read only after their adapter reports the expected count and they have been
 * laid out. Intents started by the screens are read from the activity shadow, and results are fed
 * back with receiveResult.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.activity.ChooseChildActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.sidemenuoption.contact.TeamContactFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.progress.ProgressFragment;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Progress, team contact, choose child, profile photo. */
public class TeamTest extends AppTest {

    /**
     * Fires the menu item as a tap would, then polls until the frame holds an instance of the
     * given screen class.
     */
    private void open(MainActivity main, int item, Class<?> screen) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame)));
    }

    /**
     * Polls until the list exists with exactly count items, then lays it out. A RecyclerView
     * creates no child views without a layout pass, so getChildAt would return null otherwise.
     */
    private RecyclerView listed(MainActivity main, int id, int count) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        RecyclerView list = main.findViewById(id);
        laidOut(list);
        return list;
    }

    @Test
    public void progressShowsAChartPerMonthAndIsStoredForOffline() {
        MainActivity main = signIn("parent");
        open(main, R.id.nav_progress, ProgressFragment.class);
        RecyclerView months = listed(main, R.id.progress_recycler, 2);
        // Two months are listed; the first card's heading names November, and its chart's first
        // data set holds two points.
        assertTrue(((TextView) months.getChildAt(0).findViewById(R.id.date)).getText().toString().startsWith("Targets mastered - November"));
        assertEquals(2, ((LineChart) months.getChildAt(0).findViewById(R.id.linechart)).getData().getDataSets().get(0).getEntries().size());
        // The same two months are also in the local store, which is what lets the screen be shown
        // offline.
        assertEquals(2, LocalDataSource.getInstance().getProgressGraph(main).size());
    }

    @Test
    public void teamTabListsTherapistsWithSupervisorAndMailOpensAChooser() {
        MainActivity main = signIn("parent");
        open(main, R.id.nav_info, TeamContactFragment.class);
        RecyclerView team = listed(main, R.id.team_recycler, 2);
        // Therapist 502 is recorded as a supervisor in the local store.
        assertTrue(LocalDataSource.getInstance().getTherapist("502").getSupervisor());
        // Tapping the email text starts a chooser instead of opening one mail app directly.
        team.getChildAt(0).findViewById(R.id.email_txt).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());

        // Tom Hale and Dana Cole have photos, which Glide loads.
        StringBuilder names = new StringBuilder();
        // Only the row whose name matches the checked prefix uses a CircleImageView for its photo;
        // the other row's photo view is of a different type.
        for (int i = 0; i < 2; i++) {
            names.append(((TextView) team.getChildAt(i).findViewById(R.id.team_name)).getText());
            boolean photo = ((TextView) team.getChildAt(i).findViewById(R.id.team_name)).getText().toString().startsWith("Tom Hale");
            assertEquals(photo, team.getChildAt(i).findViewById(R.id.team_profile_pic) instanceof de.hdodenhof.circleimageview.CircleImageView);
        }
        assertTrue(names.toString().contains("Tom Hale"));
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView office = main.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "office".equals(f.getArguments().getString("TEAM_TAG")))
                .findFirst().get().getView().findViewById(R.id.team_recycler);
        laidOut(office);
        assertEquals("Dana Cole", ((TextView) office.getChildAt(1).findViewById(R.id.team_name)).getText().toString());
        // One holder is bound to row 1 and then to row 0. Row 0's email view must end up hidden,
        // so nothing set for row 1 carries over when the holder is reused.
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter offices = office.getAdapter();
        RecyclerView.ViewHolder recycled = offices.createViewHolder(office, 0);
        offices.bindViewHolder(recycled, 1);
        offices.bindViewHolder(recycled, 0);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.team_email_txt).getVisibility());
        // Tapping an office row starts a dial intent.
        office.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());

        // Leaving for the account screen and coming back must rebuild the team list with both
        // entries again.
        open(main, R.id.nav_account, com.ixretix.parentapp.fragment.sidemenuoption.setting.AccountFragment.class);
        open(main, R.id.nav_info, TeamContactFragment.class);
        listed(main, R.id.team_recycler, 2);
    }

    @Test
    public void severalChildrenArePickedOnChooseChild() {
        com.ixretix.parentapp.activity.login.LoginActivity login = startLogin();
        // This account has two children, so the main screen at once starts ChooseChildActivity.
        typeAndSignIn(login, "twins", "secret");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = openNext(login, MainActivity.class);
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseChildActivity.class.getName(), choose.getComponent().getClassName());
        // The picker is built from the exact intent the main screen started, so it sees the same
        // extras.
        ChooseChildActivity picker = Robolectric.buildActivity(ChooseChildActivity.class, choose).setup().get();
        RecyclerView children = picker.findViewById(R.id.choose_recycler);
        laidOut(children);
        // Picking the second row finishes the picker and stores child 202 as the selected one.
        // Sending RESULT_OK back then makes the drawer header switch to that child.
        children.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("202", CustomPreferenceManager.getInstance().getSelectedPatient(main));
        shadowOf(main).receiveResult(choose, android.app.Activity.RESULT_OK, null);
        waitFor(() -> "Noah Okafor".equals(((TextView) ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.user_name)).getText().toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removePhotoStoresTheMarkerAndChoosePhotoAsksForStorage() throws Exception {
        MainActivity main = signIn("parent");
        // A content URI is stored as the profile image first, so that removing the photo later is
        // a visible change.
        LocalDataSource.getInstance().updateProfilePick(main, "content://photo/1", "101", "7");
        waitFor(() -> "content://photo/1".equals(LocalDataSource.getInstance().getPatientById("101", "7").getProfileImage()));
        main.recreate();
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        fresh.showDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> "http".equals(LocalDataSource.getInstance().getPatientById("101", "7").getProfileImage()));

        fresh.showDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(shadowOf(fresh).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE));
        // -1 is PackageManager.PERMISSION_DENIED, which shows the request message; 0 is
        // PERMISSION_GRANTED, which opens the image picker.
        fresh.onRequestPermissionsResult(999, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(fresh.getString(R.string.request_message), dialogMessage());

        fresh.onRequestPermissionsResult(999, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        Intent pick = shadowOf(fresh).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image goes to a crop activity, and its output URI is saved so it can be
        // compared at the end.
        shadowOf(fresh).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://photo/2")));
        Intent crop = shadowOf(fresh).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A cancelled crop leaves the marker in place. waitFor(() -> true) only gives pending work
        // a chance to run before that is checked.
        shadowOf(fresh).receiveResult(crop, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals("http", LocalDataSource.getInstance().getPatientById("101", "7").getProfileImage());
        // A successful crop stores the crop's output URI, not the URI of the picked image.
        shadowOf(fresh).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());
        waitFor(() -> cropped.toString().equals(LocalDataSource.getInstance().getPatientById("101", "7").getProfileImage()));
    }
}
