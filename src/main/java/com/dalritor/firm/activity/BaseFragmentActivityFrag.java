/*
 * Hosts one fragment below the title bar. The subclass's createFragment result is added only when
 * the container is empty, so a fragment the FragmentManager restored after recreation is kept.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalritor.firm.R;

/**
 * 描述：基本的碎片化界面 <br />
 */
public abstract class BaseFragmentActivityFrag extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_content_container, true);
		Fragment currentfrag = fm.findFragmentById(R.id.frag_content);
		FragmentTransaction transaction = fm.beginTransaction();
		if (currentfrag == null) {
			currentfrag = createFragment();
			transaction.add(R.id.frag_content, currentfrag).commit();
		}
		mContext = this;
	}

	protected abstract Fragment createFragment();

	protected void replaceFragView(FragmentTransaction transaciton,Fragment fragment){
		// Commits the caller's transaction, so the caller must not commit it again.
		transaciton.replace(R.id.frag_content,fragment).commit();
	}


}
