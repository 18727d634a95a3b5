package com.quavifen.zunlan.pub;

/**
 * Func: 界面的基本框架
 */
public interface BaseInterface {
    public void SetTitleBar();

    //针对与需要初始化数据的参数
    public void Init();

    //首页的数据加载
    public void InitViewDataSet();
}
