/*
 * Gathers notes saved offline and hands them to NetworkHelperService for upload. Creating this
 * service starts the network service. Each start then copies every stored offline note into a
 * NoteListRequest and posts them together as one sticky SaveNoteRequest, which the network service
 * consumes.
 */
package com.ixretix.parentapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixretix.parentapp.data.model.NoteListOffline;
import com.ixretix.parentapp.data.model.NoteListRequest;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNoteRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendNoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The network service is started here so its sticky saveNote subscriber exists to pick up
        // the batch posted in onStartCommand.
        startService(new Intent(this, NetworkHelperService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<NoteListOffline> noteListRequestList = LocalDataSource.getInstance().getAllOfflineNotes();
        List<NoteListRequest> list = new ArrayList<>();
        for (NoteListOffline request : noteListRequestList) {
            // Each offline note is copied field by field into the request type expected by
            // SaveNoteRequest.
            NoteListRequest noteListRequest = new NoteListRequest(request.getNoteID(), request.getUserID(), request.getPatientID(), request.getTmTimeCardID(), request.getNote(), request.getParentName(), request.getCreateDate(), request.isSeen());
            list.add(noteListRequest);
        }
        // Only non-empty batches are posted, so no request goes out when there are no offline
        // notes. Sticky, so a network service that starts after this still receives it.
        if (!noteListRequestList.isEmpty()) {
            EventBus.getDefault().postSticky(new SaveNoteRequest(list));
        }
        // The service never stops itself; START_STICKY asks the system to restart it if it is
        // killed.
        return START_STICKY;
    }

}
