/*
 * Binds the views of PublishAntiqeRestActivity's layout to its fields and routes their taps to its
 * onViewClicked method. bind creates an InnerUnbinder, whose constructor looks up each view in
 * source and stores it in the matching target field. For the clickable views it also keeps the
 * view in a private field and attaches a listener. unbind reverses all of it: it nulls the
 * target's fields, removes each listener and drops the target, and it may run only once per
 * binding. The target's view fields are usable only between these two calls.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

/**
 * Holds no state: each bind call builds a separate InnerUnbinder that holds its own views.
 */
public class PublishAntiqeRestActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.PublishAntiqeRestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is what the caller must keep to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and one reference to every view that got a click listener, so unbind can
   * detach exactly those listeners.
   */
  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.PublishAntiqeRestActivity> implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields holds the view from one binding step in the constructor and is cleared
     * in unbind. A field is paired with its view by the assignment in the constructor, not by the
     * order of the declarations.
     */
    private View view2131361917;

    private View view2131361938;

    private View view2131362117;

    private View view2131362119;

    private View view2131362118;

    private View view2131362098;

    private View view2131362100;

    private View view2131362102;

    private View view2131362104;

    private View view2131362106;

    private View view2131362108;

    private View view2131362110;

    private View view2131362112;

    private View view2131362114;

    private View view2131362099;

    private View view2131362101;

    private View view2131362103;

    private View view2131362105;

    private View view2131362107;

    private View view2131362109;

    private View view2131362111;

    private View view2131362113;

    private View view2131362115;

    /**
     * Every lookup fails fast: findRequiredView throws when a view is absent from source, and the
     * quoted description names the field and method, so the error says which binding broke.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      // castView checks the found view against the field's declared type before storing it.
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131361917 = view;
      // Every listener in this constructor calls the same target.onViewClicked with the tapped
      // view, so that method must tell the views apart itself. The debouncing base class filters a
      // second tap that arrives while the first is still being handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // topShard and topTitle are only looked up and cast to their classes. They get no listener,
      // so unbind has nothing to detach for them.
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      // top_right is wired like top_back, and its view is kept in view2131361938.
      view = finder.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'onViewClicked'");
      target.topRight = finder.castView(view, R.id.top_right, "field 'topRight'");
      view2131361938 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // pubName is display only, with no listener.
      target.pubName = finder.findRequiredViewAsType(source, R.id.pub_name, "field 'pubName'", TextView.class);
      // The three attribute rows pub_type, pub_weight and pub_size each store their view and
      // forward taps. pubWeight is kept in view2131362119 and pubSize in view2131362118, so the
      // field names do not follow the lookup order.
      view = finder.findRequiredView(source, R.id.pub_type, "field 'pubType' and method 'onViewClicked'");
      target.pubType = finder.castView(view, R.id.pub_type, "field 'pubType'");
      view2131362117 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_weight, "field 'pubWeight' and method 'onViewClicked'");
      target.pubWeight = finder.castView(view, R.id.pub_weight, "field 'pubWeight'");
      view2131362119 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_size, "field 'pubSize' and method 'onViewClicked'");
      target.pubSize = finder.castView(view, R.id.pub_size, "field 'pubSize'");
      view2131362118 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The nine image slots pub_img_1 to pub_img_9 all follow one pattern: each view is stored in
      // pubImg1 to pubImg9, kept in its own view field and wired to onViewClicked.
      view = finder.findRequiredView(source, R.id.pub_img_1, "field 'pubImg1' and method 'onViewClicked'");
      target.pubImg1 = finder.castView(view, R.id.pub_img_1, "field 'pubImg1'");
      view2131362098 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_2, "field 'pubImg2' and method 'onViewClicked'");
      target.pubImg2 = finder.castView(view, R.id.pub_img_2, "field 'pubImg2'");
      view2131362100 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_3, "field 'pubImg3' and method 'onViewClicked'");
      target.pubImg3 = finder.castView(view, R.id.pub_img_3, "field 'pubImg3'");
      view2131362102 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_4, "field 'pubImg4' and method 'onViewClicked'");
      target.pubImg4 = finder.castView(view, R.id.pub_img_4, "field 'pubImg4'");
      view2131362104 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_5, "field 'pubImg5' and method 'onViewClicked'");
      target.pubImg5 = finder.castView(view, R.id.pub_img_5, "field 'pubImg5'");
      view2131362106 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_6, "field 'pubImg6' and method 'onViewClicked'");
      target.pubImg6 = finder.castView(view, R.id.pub_img_6, "field 'pubImg6'");
      view2131362108 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_7, "field 'pubImg7' and method 'onViewClicked'");
      target.pubImg7 = finder.castView(view, R.id.pub_img_7, "field 'pubImg7'");
      view2131362110 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_8, "field 'pubImg8' and method 'onViewClicked'");
      target.pubImg8 = finder.castView(view, R.id.pub_img_8, "field 'pubImg8'");
      view2131362112 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_9, "field 'pubImg9' and method 'onViewClicked'");
      target.pubImg9 = finder.castView(view, R.id.pub_img_9, "field 'pubImg9'");
      view2131362114 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The nine delete views pub_img_delete_1 to pub_img_delete_9 repeat that pattern with fields
      // of the same names. A slot's image and its delete view are separate views, each with its
      // own listener.
      view = finder.findRequiredView(source, R.id.pub_img_delete_1, "field 'pub_img_delete_1' and method 'onViewClicked'");
      target.pub_img_delete_1 = finder.castView(view, R.id.pub_img_delete_1, "field 'pub_img_delete_1'");
      view2131362099 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_2, "field 'pub_img_delete_2' and method 'onViewClicked'");
      target.pub_img_delete_2 = finder.castView(view, R.id.pub_img_delete_2, "field 'pub_img_delete_2'");
      view2131362101 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_3, "field 'pub_img_delete_3' and method 'onViewClicked'");
      target.pub_img_delete_3 = finder.castView(view, R.id.pub_img_delete_3, "field 'pub_img_delete_3'");
      view2131362103 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_4, "field 'pub_img_delete_4' and method 'onViewClicked'");
      target.pub_img_delete_4 = finder.castView(view, R.id.pub_img_delete_4, "field 'pub_img_delete_4'");
      view2131362105 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_5, "field 'pub_img_delete_5' and method 'onViewClicked'");
      target.pub_img_delete_5 = finder.castView(view, R.id.pub_img_delete_5, "field 'pub_img_delete_5'");
      view2131362107 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_6, "field 'pub_img_delete_6' and method 'onViewClicked'");
      target.pub_img_delete_6 = finder.castView(view, R.id.pub_img_delete_6, "field 'pub_img_delete_6'");
      view2131362109 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_7, "field 'pub_img_delete_7' and method 'onViewClicked'");
      target.pub_img_delete_7 = finder.castView(view, R.id.pub_img_delete_7, "field 'pub_img_delete_7'");
      view2131362111 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pub_img_delete_8, "field 'pub_img_delete_8' and method 'onViewClicked'");
      target.pub_img_delete_8 = finder.castView(view, R.id.pub_img_delete_8, "field 'pub_img_delete_8'");
      view2131362113 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This is the last of 23 clickable views; together with topShard, topTitle and pubName, 26
      // target fields are bound in all.
      view = finder.findRequiredView(source, R.id.pub_img_delete_9, "field 'pub_img_delete_9' and method 'onViewClicked'");
      target.pub_img_delete_9 = finder.castView(view, R.id.pub_img_delete_9, "field 'pub_img_delete_9'");
      view2131362115 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must be called once, after the views are no longer used; a second call finds target null and
     * throws.
     */
    @Override
    public void unbind() {
      // Read into a local so the check and all the field writes use one reference.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Nulling the target's 26 fields means the activity no longer holds any of these views after
      // unbind.
      target.topBack = null;
      target.topShard = null;
      target.topTitle = null;
      target.topRight = null;
      target.pubName = null;
      target.pubType = null;
      target.pubWeight = null;
      target.pubSize = null;
      target.pubImg1 = null;
      target.pubImg2 = null;
      target.pubImg3 = null;
      target.pubImg4 = null;
      target.pubImg5 = null;
      target.pubImg6 = null;
      target.pubImg7 = null;
      target.pubImg8 = null;
      target.pubImg9 = null;
      target.pub_img_delete_1 = null;
      target.pub_img_delete_2 = null;
      target.pub_img_delete_3 = null;
      target.pub_img_delete_4 = null;
      target.pub_img_delete_5 = null;
      target.pub_img_delete_6 = null;
      target.pub_img_delete_7 = null;
      target.pub_img_delete_8 = null;
      target.pub_img_delete_9 = null;

      // Each kept view first loses its listener, so a later tap cannot reach onViewClicked, and
      // then the reference is dropped. All 23 clickable views are handled this way.
      view2131361917.setOnClickListener(null);
      view2131361917 = null;
      view2131361938.setOnClickListener(null);
      view2131361938 = null;
      view2131362117.setOnClickListener(null);
      view2131362117 = null;
      view2131362119.setOnClickListener(null);
      view2131362119 = null;
      view2131362118.setOnClickListener(null);
      view2131362118 = null;
      view2131362098.setOnClickListener(null);
      view2131362098 = null;
      view2131362100.setOnClickListener(null);
      view2131362100 = null;
      view2131362102.setOnClickListener(null);
      view2131362102 = null;
      view2131362104.setOnClickListener(null);
      view2131362104 = null;
      view2131362106.setOnClickListener(null);
      view2131362106 = null;
      view2131362108.setOnClickListener(null);
      view2131362108 = null;
      view2131362110.setOnClickListener(null);
      view2131362110 = null;
      view2131362112.setOnClickListener(null);
      view2131362112 = null;
      view2131362114.setOnClickListener(null);
      view2131362114 = null;
      view2131362099.setOnClickListener(null);
      view2131362099 = null;
      view2131362101.setOnClickListener(null);
      view2131362101 = null;
      view2131362103.setOnClickListener(null);
      view2131362103 = null;
      view2131362105.setOnClickListener(null);
      view2131362105 = null;
      view2131362107.setOnClickListener(null);
      view2131362107 = null;
      view2131362109.setOnClickListener(null);
      view2131362109 = null;
      view2131362111.setOnClickListener(null);
      view2131362111 = null;
      view2131362113.setOnClickListener(null);
      view2131362113 = null;
      view2131362115.setOnClickListener(null);
      view2131362115 = null;

      // Cleared last; this is the state the guard at the top of unbind checks.
      this.target = null;
    }
  }
}
