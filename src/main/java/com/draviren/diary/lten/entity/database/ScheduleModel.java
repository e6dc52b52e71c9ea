/*
 * A LitePal-persisted week of a schedule, holding the Monday and Sunday day, month and year fields
 * plus a weekTime string. It also owns two child lists: placement cells (ScheduleDetailsModel) and
 * time rows (ScheduleTimeModel). findModels loads both lists from the database by this record's
 * id, replacing whatever lists were held. printOrder then logs their sizes and each element. Both
 * lists start empty, so printOrder can run before any query without a null list.
 */
package com.draviren.diary.lten.entity.database;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class ScheduleModel extends LitePalSupport implements Serializable {
    private List<ScheduleDetailsModel> detailsModels = new ArrayList<>();

    private List<ScheduleTimeModel> timeModels = new ArrayList<>();

    private long id;

    private int monday;

    private int sunday;

    private String weekTime;

    private int yearMonday;
    private int monthMonday;

    private int yearSunday;
    private int monthSunday;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getYearMonday() {
        return yearMonday;
    }

    public void setYearMonday(int yearMonday) {
        this.yearMonday = yearMonday;
    }

    public int getMonthMonday() {
        return monthMonday;
    }

    public void setMonthMonday(int monthMonday) {
        this.monthMonday = monthMonday;
    }

    public int getMonday() {
        return monday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public int getYearSunday() {
        return yearSunday;
    }

    public void setYearSunday(int yearSunday) {
        this.yearSunday = yearSunday;
    }

    public int getMonthSunday() {
        return monthSunday;
    }

    public void setMonthSunday(int monthSunday) {
        this.monthSunday = monthSunday;
    }

    public int getSunday() {
        return sunday;
    }

    public void setSunday(int sunday) {
        this.sunday = sunday;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public List<ScheduleDetailsModel> getDetailsModels() {
        return detailsModels;
    }

    public void setDetailsModels(List<ScheduleDetailsModel> detailsModels) {
        this.detailsModels = detailsModels;
    }

    public List<ScheduleTimeModel> getTimeModels() {
        return timeModels;
    }

    public void setTimeModels(List<ScheduleTimeModel> timeModels) {
        this.timeModels = timeModels;
    }

    /**
     * Selects details whose scheduleModel_id column matches this id. They are sorted row-major,
     * first by positionY and then by positionX, so cells (x=2,y=0), (x=0,y=1) and (x=1,y=0) come
     * back as (1,0), (2,0), (0,1). Passing true to find makes LitePal load each row's associations
     * eagerly.
     */
    public void findModels(){
        List<ScheduleDetailsModel> scheduleDetailsModelList = LitePal
                .where("scheduleModel_id="+this.id)
                .order("positionY asc, positionX asc")
                .find(ScheduleDetailsModel.class, true);
        // The query result replaces the list object rather than merging into it, so a list
        // obtained earlier from getDetailsModels no longer reflects this model.
        this.detailsModels = scheduleDetailsModelList;
        // Chained here so one findModels call refreshes both child lists from the same id.
        findTimeModels();
    }

    /**
     * Loads time rows for this schedule in itemPosition order, eagerly, and likewise replaces the
     * held list.
     */
    public void findTimeModels(){
        List<ScheduleTimeModel> scheduleTimeModelList = LitePal
                .where("scheduleModel_id="+this.id)
                .order("itemPosition asc")
                .find(ScheduleTimeModel.class, true);
        this.timeModels = scheduleTimeModelList;
    }

    /**
     * Logs the details first and then the time rows, each in the order the lists currently hold,
     * which after findModels is the query order.
     */
    public void printOrder(){

        Log.d("Q_TAG", "detailsModels_size: "+detailsModels.size());
        for(ScheduleDetailsModel detailsModel : detailsModels){
            detailsModel.print();
        }
        Log.d("Q_TAG", "detailsModels_size: "+timeModels.size());
        for(ScheduleTimeModel timeModel : timeModels){
            timeModel.print();
        }
    }
}
