/*
 * Collapses the profile header as the home scroll view scrolls: the avatar image, the header text
 * and the background behind them are scaled and moved in proportion to scrollY up to threshold,
 * then held at their end values. threshold, avatarSize and screenHeight are fixed at construction,
 * while every transform is recomputed from the scroll view's current scrollY on each callback, not
 * from the callback's l and t arguments. The transforms go through nineoldandroids ViewHelper.
 */
package com.telnotix.module.home;

import android.annotation.TargetApi;

import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.utils.DebugLog;

class ScrollAnimator
  implements ScrollView_Main.ScrollChangeListener
{
  final HomeMainActivity activity;
  /**
   * Scroll distance in pixels over which the header collapses; it is used as a divisor, so it must
   * be nonzero.
   */
  final float threshold;
  final float avatarSize;
  final int screenHeight;
  
  ScrollAnimator(HomeMainActivity activity, float threshold, float avatarSize, int screenHeight)
  {
    this.activity = activity;
    this.threshold = threshold;
    this.avatarSize = avatarSize;
    this.screenHeight = screenHeight;
  }
  
  @Override
  @TargetApi(11)
  public void onScrollChanged(int l, int t, int oldl, int oldt)
  {
    DebugLog.info("l:" + l + "  t:" + t + "  oldl:" + oldl + "  odlt:" + oldt + "  scaleY:" + this.activity.profileNewuserImg.getScaleY() + "  sv.getScrollY()+" + this.activity.homeScrollView.getScrollY());
    // Inside the threshold every transform is linear in scrollY; with threshold 200 and scrollY
    // 100 the avatar scale is 1 - 0.5*0.4 = 0.8, and the text and background scales are 0.9.
    if (this.activity.homeScrollView.getScrollY() <= this.threshold)
    {
      // Pivot at the avatar's left edge and vertical middle, so it shrinks toward its left-center
      // point.
      com.nineoldandroids.view.ViewHelper.setPivotX(this.activity.profileNewuserImg, 0.0F);
      com.nineoldandroids.view.ViewHelper.setPivotY(this.activity.profileNewuserImg, this.avatarSize / 2.0F);
      // Avatar scale runs from 1.0 at the top down to 0.6 at the threshold.
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.profileNewuserImg, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.4F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.profileNewuserImg, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.4F);
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.profileHeadText, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.2F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.profileHeadText, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.2F);
      com.nineoldandroids.view.ViewHelper.setPivotX(this.activity.mainBelowBackground, 0.0F);
      // Background pivot Y starts at 0.308 of screen height and drops 0.8 px per scrolled pixel,
      // the same factor as its upward translation below.
      com.nineoldandroids.view.ViewHelper.setPivotY(this.activity.mainBelowBackground, this.screenHeight * 0.308F - this.activity.homeScrollView.getScrollY() * 0.8F);
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.mainBelowBackground, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.2F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.mainBelowBackground, 1.0F - this.activity.homeScrollView.getScrollY() / this.threshold * 0.2F);
      // Text slides left by up to 0.4 × avatarSize, the same fraction the avatar's scale loses.
      com.nineoldandroids.view.ViewHelper.setTranslationX(this.activity.profileHeadText, -this.avatarSize * (this.activity.homeScrollView.getScrollY() / this.threshold) * 0.4F);
      // Each element rises at its own rate per scrolled pixel, text 0.55, avatar 0.63, background
      // 0.8; scrollY 100 lifts them 55, 63 and 80 px.
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.profileHeadText, -this.activity.homeScrollView.getScrollY() * 0.55F);
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.profileNewuserImg, -this.activity.homeScrollView.getScrollY() * 0.63F);
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.mainBelowBackground, -this.activity.homeScrollView.getScrollY() * 0.8F);
    }
    else if (this.activity.homeScrollView.getScrollY() > this.threshold)
    {
      // Past the threshold every value equals what the first branch gives at scrollY == threshold,
      // so a fast fling past it still ends fully collapsed.
      com.nineoldandroids.view.ViewHelper.setPivotX(this.activity.profileNewuserImg, 0.0F);
      com.nineoldandroids.view.ViewHelper.setPivotY(this.activity.profileNewuserImg, this.avatarSize / 2.0F);
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.profileNewuserImg, 0.6F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.profileNewuserImg, 0.6F);
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.profileNewuserImg, -this.threshold * 0.63F);
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.profileHeadText, 0.8F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.profileHeadText, 0.8F);
      com.nineoldandroids.view.ViewHelper.setPivotX(this.activity.mainBelowBackground, 0.0F);
      com.nineoldandroids.view.ViewHelper.setPivotY(this.activity.mainBelowBackground, this.screenHeight * 0.308F - this.threshold * 0.8F);
      com.nineoldandroids.view.ViewHelper.setScaleX(this.activity.mainBelowBackground, 0.8F);
      com.nineoldandroids.view.ViewHelper.setScaleY(this.activity.mainBelowBackground, 0.8F);
      com.nineoldandroids.view.ViewHelper.setTranslationX(this.activity.profileHeadText, -this.avatarSize * 0.4F);
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.profileHeadText, -this.threshold * 0.55F);
      com.nineoldandroids.view.ViewHelper.setTranslationY(this.activity.mainBelowBackground, -this.threshold * 0.8F);
    }
  }
}
