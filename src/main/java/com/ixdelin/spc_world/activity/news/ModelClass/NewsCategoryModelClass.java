package com.ixdelin.spc_world.activity.news.ModelClass;

// Reply model of NewsApiService; the news screens that read it come later.
public class NewsCategoryModelClass {
}
