package com.prilatia.qfconten

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.prilatia.qfconten.step.StepTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import config.tab.TabConfig

import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null


    private val fragments = listOf(
        ::FirstTabFragment,
        ::SecondTabFragment,
        ::ThirdTabFragment,
        ::FourthTabFragment,
        )

    private fun setupTab(context: MainActivity, tab: TabLayout.Tab, position: Int) {
        val tabView = context.layoutInflater.inflate(R.layout.tab_view, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.tab_text)
        val tabIcon = tabView.findViewById<ImageView>(R.id.tab_icon)
        tabTitle.text = TabConfig.titles()[position]
        tabIcon.setImageDrawable(context.getDrawable(TabConfig.normalIcons()[position]))
        tab.setCustomView(tabView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StepTracker.getInstance(this).start()
        loadData()


        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        viewPager?.run {
            //限制不能滑动
            isUserInputEnabled = false
            //限制预加载数
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            //设置adapter
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = TabConfig.titles().size
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]()
                }
            }
        }

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //选中时 变颜色和图标
                val position = tab?.position ?: 0
                tab?.customView?.run {
                    val tabTitle = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)

                    tabTitle.setTextColor(getColor(R.color.main_tab_color_selected))
                    tabIcon.setImageDrawable(
                        getDrawable(
                            TabConfig.selectedIcons()[position]
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //非选中
                val position = tab?.position ?: 0
                tab?.customView?.run {
                    val tabTitle = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)
                    tabTitle.setTextColor(getColor(R.color.main_tab_color_normal))
                    tabIcon.setImageDrawable(
                        getDrawable(
                            TabConfig.normalIcons()[position]
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        tabLayout?.run {
            viewPager?.let {
                TabLayoutMediator(this, it) { tab, position ->
                    setupTab(this@MainActivity, tab, position)
                }.attach()
            }
        }



    }
    fun loadData() {
        lifecycleScope.launch {
            try {
                DataLoader().load(StringDecoder.decode(""))
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            } catch (e: Exception) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            }
        }
    }


}
