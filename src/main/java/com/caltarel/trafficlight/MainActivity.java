/*
 * Launcher activity that draws edge to edge, starts background coroutines and then sets its
 * Compose content from ComposeHost.content. Three dependencies are held in synchronized lazies
 * built by MainLazyFactory, one per factory index 0 to 2, so each is built once, on its first
 * read. Every coroutine is launched in the scope from CoroutineUtils.getLifecycleScope, with an
 * empty context and default start.
 */
package com.caltarel.trafficlight;

import android.os.Build;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ComponentActivity;
import unnamed.ComposeHost;
import unnamed.ComposeUtils;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdge;
import unnamed.MainActivityTask;
import unnamed.MainLazyFactory;
import unnamed.ServiceStartTask;

public final class MainActivity extends ComponentActivity {
    /**
     * SYNCHRONIZED mode lets only one thread run the factory, so concurrent first reads share one
     * instance.
     */
    public final Lazy dataPlanDao = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainLazyFactory(this, 0));
    public final Lazy subscriptionSync = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainLazyFactory(this, 1));
    public final Lazy networkUsageReader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainLazyFactory(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate and before setContent, so the content is laid out edge to
        // edge from its first frame.
        EdgeToEdge.enable(this);
        // Task 0 starts only on API 35 and newer. Task 1 and the ServiceStartTask start on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            BuildersKt.launch(CoroutineUtils.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityTask(this, null, 0));
        }
        BuildersKt.launch(CoroutineUtils.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceStartTask(this, null, 9));
        BuildersKt.launch(CoroutineUtils.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityTask(this, null, 1));
        ComposeUtils.setContent(this, ComposeHost.content);
    }
}
