/*
 * Holds a summary of one order and builds display text from it. Several getters replace a null
 * field with a default: an empty string for address and start date, and 0 for area, amount, phase
 * and type. The label methods build on those getters: getDecorationStyleStr and getProjectPhaseStr
 * turn codes into labels, and getTagList combines area, style and amount into a short list of
 * tags. Setters store values unchanged, so the defaults only apply when reading.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * explain : 智装订单实体类
 */
public class GMOrderResult extends BaseBean {

    /**
     * All fields are nullable boxed values or Strings; only some getters substitute defaults, so
     * read through the getters when a non-null value is needed.
     */
    private String decorationAddress;
    private Float decorationArea;
    private Integer decorationStyle;
    private Integer id;
    private Double orderAmount;
    private String projectName;
    private Integer projectPhase;
    private Integer projectType;
    private String startDate;

    /**
     * 地址信息
     *
     * @return
     */
    public String getDecorationAddress() {
        // Returns "" for null, so the text can be shown or concatenated without a null check.
        return decorationAddress == null ? "" : decorationAddress;
    }

    /**
     * 装修面积
     *
     * @return
     */
    public Float getDecorationArea() {
        // In the conditional the int 0 and the Float are promoted to float, so an absent area
        // reads as 0.0f; getTagList relies on this to skip the area tag.
        return decorationArea == null ? 0 : decorationArea;
    }

    /**
     * 装修风格
     *
     * @return
     */
    public Integer getDecorationStyle() {
        // Returns the raw field, which may be null.
        return decorationStyle;
    }

    /**
     * 装修风格
     *
     * @return
     */
    public String getDecorationStyleStr() {
        // The null check must come first, because the later comparisons unbox the Integer and a
        // null style would throw NullPointerException there; codes 1 to 10 have labels, while null
        // and any other code, such as 0 or 11, give 其他.
        if (getDecorationStyle() == null) {
            return "其他";
        } else if (getDecorationStyle() == 1) {
            return "新中式";
        } else if (getDecorationStyle() == 2) {
            return "传统中式";
        } else if (getDecorationStyle() == 3) {
            return "现代简约";
        } else if (getDecorationStyle() == 4) {
            return "现代轻奢";
        } else if (getDecorationStyle() == 5) {
            return "北欧风";
        } else if (getDecorationStyle() == 6) {
            return "意式极简";
        } else if (getDecorationStyle() == 7) {
            return "地中海";
        } else if (getDecorationStyle() == 8) {
            return "工业风";
        } else if (getDecorationStyle() == 9) {
            return "欧式";
        } else if (getDecorationStyle() == 10) {
            return "美式";
        } else {
            return "其他";
        }
    }

    /**
     * 订单id
     *
     * @return
     */
    public Integer getId() {
        return id;
    }

    /**
     * 订单总金额
     *
     * @return
     */
    public Double getOrderAmount() {
        // Null reads as 0.0, so the amount test in getTagList never unboxes null.
        return orderAmount == null ? 0 : orderAmount;
    }

    /**
     * 项目名称
     *
     * @return
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 项目阶段（1：开工准备，2：拆改阶段，3：水电阶段，4：泥工阶段，5：木工阶段，6：刮瓷阶段, 7：安装阶段，8：完工阶段）
     *
     * @return
     */
    public Integer getProjectPhase() {
        // A null phase reads as 0, which lets getProjectPhaseStr compare against int literals
        // safely.
        return projectPhase == null ? 0 : projectPhase;
    }

    /**
     * 项目阶段（1：开工准备，2：拆改阶段，3：水电阶段，4：泥工阶段，5：木工阶段，6：刮瓷阶段, 7：安装阶段，8：完工阶段）
     *
     * @return
     */
    public String getProjectPhaseStr() {
        if (getProjectPhase() == 1) {
            return "开工准备";
        } else if (getProjectPhase() == 2) {
            return "拆改阶段";
        } else if (getProjectPhase() == 3) {
            return "水电阶段";
        } else if (getProjectPhase() == 4) {
            return "泥工阶段";
        } else if (getProjectPhase() == 5) {
            return "木工阶段";
        } else if (getProjectPhase() == 6) {
            return "刮瓷阶段";
        } else if (getProjectPhase() == 7) {
            return "安装阶段";
        } else if (getProjectPhase() == 8) {
            return "完工阶段";
        } else {
            // Codes outside 1 to 8, including the 0 reported for a null phase, share the label of
            // code 1.
            return "开工准备";
        }
    }

    /**
     * 项目类型
     *
     * @return
     */
    public Integer getProjectType() {
        // Null reads as 0.
        return projectType == null ? 0 : projectType;
    }

    /**
     * 开工日期
     *
     * @return
     */
    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    /**
     * 获取标签列表
     *
     * @return
     */
    public List<String> getTagList() {
        // Builds a new list on each call, in a fixed order of area, style and amount; the style
        // tag is always added, so the list holds one to three entries.
        List<String> tagList = new ArrayList<>();
        if (getDecorationArea() > 0) {
            // %s formats the Float through its toString, so an area of 120 prints as "120.0平米" and
            // one of 89.5 as "89.5平米".
            tagList.add(String.format("%s平米", getDecorationArea()));
        }
        tagList.add(getDecorationStyleStr());
        // A zero or absent amount is left out; an amount of 150000 prints as "150000.0元".
        if (getOrderAmount() > 0) {
            tagList.add(String.format("%s元", getOrderAmount()));
        }
        return tagList;
    }

    /**
     * 地址信息
     *
     * @param decorationAddress
     */
    public void setDecorationAddress(String decorationAddress) {
        this.decorationAddress = decorationAddress;
    }

    /**
     * 装修面积
     *
     * @param decorationArea
     */
    public void setDecorationArea(Float decorationArea) {
        this.decorationArea = decorationArea;
    }

    /**
     * 装修风格
     *
     * @param decorationStyle
     */
    public void setDecorationStyle(Integer decorationStyle) {
        this.decorationStyle = decorationStyle;
    }

    /**
     * 订单id
     *
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 订单总金额
     *
     * @param orderAmount
     */
    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * 项目名称
     *
     * @param projectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 项目阶段（1：开工准备，2：拆改阶段，3：水电阶段，4：泥工阶段，5：木工阶段，6：刮瓷阶段, 7：安装阶段，8：完工阶段）
     *
     * @param projectPhase
     */
    public void setProjectPhase(Integer projectPhase) {
        this.projectPhase = projectPhase;
    }

    /**
     * 项目类型
     *
     * @param projectType
     */
    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    /**
     * 开工日期
     *
     * @param startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
