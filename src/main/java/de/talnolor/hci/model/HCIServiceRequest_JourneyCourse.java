/*
 * Holds the parameters of one journey-course request as mutable fields on a subclass of
 * HCIServiceRequest, each marked @Expose, so a caller fills an instance through the public fields
 * or the matching setters and hands the whole object on. Every field with an initializer also
 * carries a @DefaultValue whose text equals that initializer: dir starts as HCIDirectionType.FB
 * beside "FB", and perStep starts as 5000 beside "5000". Changing one of the pair without the
 * other leaves them disagreeing. The getters and setters only read and write fields, with no
 * checking, copying or conversion.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyCourse extends HCIServiceRequest
{

    /**
     * arrLoc and depLoc have no initializer, so they stay null until a caller assigns them.
     */
    @Expose
    public HCILocation arrLoc;
    @Expose
    public String date;
    @Expose
    public HCILocation depLoc;
    @DefaultValue("FB")
    @Expose
    public HCIDirectionType dir = HCIDirectionType.FB;
    /**
     * The flags are boxed Boolean, so a setter can store null as well as true or false and so
     * replace the initial value with neither.
     */
    @DefaultValue("false")
    @Expose
    public Boolean getEdgeAni = false;
    @DefaultValue("false")
    @Expose
    public Boolean getEdgeCourse = false;
    @DefaultValue("true")
    @Expose
    public Boolean getIST = true;
    @DefaultValue("false")
    @Expose
    public Boolean getMainAni = false;
    @DefaultValue("true")
    @Expose
    public Boolean getMainCourse = true;
    @DefaultValue("false")
    @Expose
    public Boolean getPassLoc = false;
    @DefaultValue("false")
    @Expose
    public Boolean getPolyline = false;
    @Expose
    public String jid;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @DefaultValue("0")
    @Expose
    public Integer perSize = 0;
    @DefaultValue("5000")
    @Expose
    public Integer perStep = 5000;
    @Expose
    public String time;
    @DefaultValue("CALC_ONLY")
    @Expose
    public HCIJourneyTrainPosMode trainPosMode = HCIJourneyTrainPosMode.CALC_ONLY;

    public HCILocation getArrLoc()
    {
        return arrLoc;
    }

    public String getDate()
    {
        return date;
    }

    public HCILocation getDepLoc()
    {
        return depLoc;
    }

    public HCIDirectionType getDir()
    {
        return dir;
    }

    public Boolean getGetEdgeAni()
    {
        return getEdgeAni;
    }

    public Boolean getGetEdgeCourse()
    {
        return getEdgeCourse;
    }

    public Boolean getGetIST()
    {
        return getIST;
    }

    public Boolean getGetMainAni()
    {
        return getMainAni;
    }

    public Boolean getGetMainCourse()
    {
        return getMainCourse;
    }

    public Boolean getGetPassLoc()
    {
        return getPassLoc;
    }

    public Boolean getGetPolyline()
    {
        return getPolyline;
    }

    public String getJid()
    {
        return jid;
    }

    /**
     * Returns the held list itself, so adding to the result changes this request.
     */
    public List<HCIJourneyFilter> getJnyFltrL()
    {
        return jnyFltrL;
    }

    public Integer getPerSize()
    {
        return perSize;
    }

    public Integer getPerStep()
    {
        return perStep;
    }

    public String getTime()
    {
        return time;
    }

    public HCIJourneyTrainPosMode getTrainPosMode()
    {
        return trainPosMode;
    }

    public void setArrLoc(HCILocation arrLoc)
    {
        this.arrLoc = arrLoc;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDepLoc(HCILocation depLoc)
    {
        this.depLoc = depLoc;
    }

    public void setDir(HCIDirectionType dir)
    {
        this.dir = dir;
    }

    public void setGetEdgeAni(Boolean getEdgeAni)
    {
        this.getEdgeAni = getEdgeAni;
    }

    public void setGetEdgeCourse(Boolean getEdgeCourse)
    {
        this.getEdgeCourse = getEdgeCourse;
    }

    public void setGetIST(Boolean getIST)
    {
        this.getIST = getIST;
    }

    public void setGetMainAni(Boolean getMainAni)
    {
        this.getMainAni = getMainAni;
    }

    public void setGetMainCourse(Boolean getMainCourse)
    {
        this.getMainCourse = getMainCourse;
    }

    public void setGetPassLoc(Boolean getPassLoc)
    {
        this.getPassLoc = getPassLoc;
    }

    public void setGetPolyline(Boolean getPolyline)
    {
        this.getPolyline = getPolyline;
    }

    public void setJid(String jid)
    {
        this.jid = jid;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here; passing null
     * leaves getJnyFltrL returning null.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL)
    {
        this.jnyFltrL = jnyFltrL;
    }

    public void setPerSize(Integer perSize)
    {
        this.perSize = perSize;
    }

    public void setPerStep(Integer perStep)
    {
        this.perStep = perStep;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTrainPosMode(HCIJourneyTrainPosMode trainPosMode)
    {
        this.trainPosMode = trainPosMode;
    }
}
