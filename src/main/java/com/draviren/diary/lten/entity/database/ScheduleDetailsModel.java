/*
 * A LitePal-persisted cell that ties one course to a schedule at grid coordinates positionX and
 * positionY, and can be serialized with the rest of a schedule. After a query, findCourseModel
 * fills the course field from the database, and print logs the numeric fields under the Q_TAG tag.
 */
package com.draviren.diary.lten.entity.database;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class ScheduleDetailsModel extends LitePalSupport implements Serializable {
    private long id;

    private ScheduleModel scheduleModel;

    private CourseModel courseModel;

    private int positionX;

    private int positionY;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ScheduleModel getScheduleModel() {
        return scheduleModel;
    }

    public void setScheduleModel(ScheduleModel scheduleModel) {
        this.scheduleModel = scheduleModel;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public void print(){
        Log.d("Q_TAG", "ScheduleDetailsModel{" +
                "id=" + id +
                ", positionX=" + positionX +
                ", positionY=" + positionY +
                '}');
    }

    /**
     * Queries CourseModel rows whose scheduleDetailsModel_id column equals this record's id. If
     * nothing matches, the current courseModel is left unchanged and only a log line is written.
     */
    public void findCourseModel(){
        List<CourseModel> courseModelList = LitePal
                .where("scheduleDetailsModel_id="+this.id)
                .find(CourseModel.class);
        if(courseModelList!=null && courseModelList.size()>0){
            // If several courses match, the last one in the returned list wins; with three
            // matches, index 2 is kept.
            courseModel = courseModelList.get(courseModelList.size()-1);
            courseModel.print();
        }else Log.d("Q_TAG", "findCourseModel null");

    }


}
