/*
 * Four bare fragments for the main screen's tabs; none adds a view.
 */
package com.prilatia.qfconten

import androidx.fragment.app.Fragment

class FirstTabFragment : Fragment()

class SecondTabFragment : Fragment()

class ThirdTabFragment : Fragment()

class FourthTabFragment : Fragment()
