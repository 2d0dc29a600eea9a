package com.ixdelin.spc_world.activity.news.ModelClass.ShowNews;

// Reply model of NewsApiService.getMembweNews; the news screens that read it come later.
public class NewsShow {
}
