package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;

import java.util.List;

/**
 * View for topic lists, a single topic's detail and a count. showError receives the failure text.
 */
public interface TopicView extends IView {

    /**
     * 展示话题列表
     *
     * @param topics
     */
    void showTopics(List<TopicResult> topics);

    /**
     * 展示话题详情
     *
     * @param bean
     */
    void showTopicDetail(TopicResult bean);

    /**
     * 展示话题动态布局
     *
     * @param topicResult
     */
    void showTopicCount(Integer topicResult);

    /**
     * 错误
     *
     * @param msg
     */
    void showError(String msg);
}
