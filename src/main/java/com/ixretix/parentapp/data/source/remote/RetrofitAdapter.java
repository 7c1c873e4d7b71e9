package com.ixretix.parentapp.data.source.remote;

import com.ixretix.parentapp.utility.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the back end. Dates travel as "yyyy-MM-dd'T'HH:mm:ss". The system
 * property parentapp.base.url, when set, points the client at another server (this machine's).
 */
public class RetrofitAdapter {

    public Retrofit getRetrofit() {
        Gson gson = new GsonBuilder().setDateFormat(Constants.PROGRESS_API_INPUT_DATE_FORMAT).create();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("parentapp.base.url", Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
